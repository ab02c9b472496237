/*
 * Hosts a ProductsFragment in charges_container. When the user backs out, it finishes with
 * RESULT_NO_TIME so the caller can tell how this screen was left.
 */
package com.rentatec.supervpnzn.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.rentatec.supervpnzn.R;
import com.rentatec.supervpnzn.fragment.ProductsFragment;

/**
 * 时间已到：提示并显示套餐，离开时返回 1002
 */
public class ChargesActivity extends AppCompatActivity {

    public static final int RESULT_NO_TIME = 1002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charges);
        // On recreation the fragment manager restores the existing fragment, so adding one only
        // when there is no saved state avoids a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.charges_container, new ProductsFragment())
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_NO_TIME);
        finish();
        overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
    }
}
