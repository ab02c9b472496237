package com.rentatec.supervpnzn.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentatec.supervpnzn.R;
import com.rentatec.supervpnzn.fragment.ProductsFragment;

/**
 * 时间已到：提示并显示套餐，离开时返回 1002
 */
public class ChargesActivity extends AppCompatActivity {

    private static final int RESULT_NO_TIME = 1002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charges);
        initToolbar();
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.charges_container, new ProductsFragment())
                    .commit();
        }
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView title = (TextView) toolbar.findViewById(R.id.title);
        ImageView back = (ImageView) toolbar.findViewById(R.id.img_back);
        title.setTextColor(getResources().getColor(android.R.color.white));
        title.setText(R.string.charges_title);
        back.setVisibility(View.VISIBLE);
        back.setBackground(getResources().getDrawable(R.mipmap.buy_log_jump));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }

    @Override
    public void onBackPressed() {
        close();
    }

    private void close() {
        setResult(RESULT_NO_TIME);
        finish();
        overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
    }
}
