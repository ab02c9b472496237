/*
 * Builds a tappable list from the countries string array and returns the tapped entry to the
 * caller as RESULT_OK with countryName and countryNumber extras; names and numbers are parallel
 * arrays indexed by list position.
 */
package com.rentatec.supervpnzn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.rentatec.supervpnzn.R;

/**
 * 选择国家/地区，返回 countryName 和 countryNumber（如 "+86"）
 */
public class CountryActivity extends AppCompatActivity {

    /**
     * Each index matches its list row, so the position passed to onItemClick picks the matching
     * name and number.
     */
    private String[] names;
    private String[] numbers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country);

        //每项为 "名称,+区号"
        String[] countries = getResources().getStringArray(R.array.countries);
        names = new String[countries.length];
        numbers = new String[countries.length];
        String[] rows = new String[countries.length];
        for (int i = 0; i < countries.length; i++) {
            // Splitting at the last comma keeps any comma inside the name: "China,+86" gives name
            // "China", number "+86" and row "China  +86".
            int comma = countries[i].lastIndexOf(',');
            names[i] = countries[i].substring(0, comma).trim();
            numbers[i] = countries[i].substring(comma + 1).trim();
            rows[i] = names[i] + "  " + numbers[i];
        }

        ListView listView = findViewById(R.id.country_list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("countryName", names[position]);
                bundle.putString("countryNumber", numbers[position]);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                // The caller reads both values from the result Intent's extras, and finish returns
                // to it right away.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
