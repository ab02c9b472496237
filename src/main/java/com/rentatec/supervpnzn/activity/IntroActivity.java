/*
 * Checks the IS_FIRST_TIME_LAUNCH flag and either forwards straight to MainActivity or shows the
 * intro layout until the start button is tapped.
 */
package com.rentatec.supervpnzn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.rentatec.supervpnzn.R;
import com.rentatec.supervpnzn.constant.Constant;
import com.rentatec.supervpnzn.utils.SPUtil;

/**
 * 引导页：只在第一次启动时显示
 */
public class IntroActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag defaults to true when nothing is stored, so a fresh install sees the intro.
        boolean firstLaunch = (Boolean) SPUtil.get(this, Constant.IS_FIRST_TIME_LAUNCH, true);
        if (!firstLaunch) {
            goToMain();
            return;
        }
        setContentView(R.layout.activity_intro);
        findViewById(R.id.intro_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is cleared only when start is tapped, so leaving the intro any other
                // way shows it again on the next launch.
                SPUtil.put(IntroActivity.this, Constant.IS_FIRST_TIME_LAUNCH, false);
                goToMain();
            }
        });
    }

    private void goToMain() {
        // finish removes this screen, so pressing back from MainActivity does not return here.
        startActivity(new Intent(this, MainActivity.class));
        finish();
        overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
    }
}
