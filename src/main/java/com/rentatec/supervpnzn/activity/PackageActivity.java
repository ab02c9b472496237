/*
 * Shows the user's current package: its name in Chinese or English by device language, its start
 * and end times read from SPUtil and formatted, and a day/hour/minute/second countdown to the end.
 * onCreate binds views with ButterKnife, sizes the status bar placeholder, then builds the toolbar
 * and fills the four text views once. The countdown is computed at that moment and is not
 * refreshed afterwards. Leaving through the toolbar back icon or the add-VIP row finishes the
 * activity with the same exit animation, and onResume/onPause report screen time to MobclickAgent.
 */
package com.rentatec.supervpnzn.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rentatec.supervpnzn.R;
import com.rentatec.supervpnzn.constant.Constant;
import com.rentatec.supervpnzn.utils.SPUtil;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public class PackageActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.package_tv1)
    TextView packageTv1;
    @BindView(R.id.package_tv2)
    TextView packageTv2;
    @BindView(R.id.package_tv3)
    TextView packageTv3;
    @BindView(R.id.package_tv4)
    TextView packageTv4;
    /**
     * Read once when the instance is created; only the exact language code "zh" picks the Chinese
     * package name, and any other language uses the English one.
     */
    String locale = Locale.getDefault().getLanguage();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package);
        ButterKnife.bind(this);
        // 占位视图高度设为系统状态栏高度
        findViewById(R.id.statusBarView).getLayoutParams().height = getStatusBarHeight();

        // Both helpers use the bound view fields, so they must run after ButterKnife.bind.
        initToolbar();
        initView();
    }

    private void initToolbar() {
        TextView title = toolbar.findViewById(R.id.title);
        ImageView back = toolbar.findViewById(R.id.img_back);
        title.setTextColor(getResources().getColor(android.R.color.white));
        title.setText(getString(R.string.app_name));
        back.setVisibility(View.VISIBLE);
        back.setBackground(getResources().getDrawable(R.mipmap.buy_log_jump));
        // The title ends up as the current-products string, which replaces the app name set a few
        // lines above before anything is drawn.
        title.setText(getString(R.string.text_current_products));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
            }
        });
    }

    private void initView() {
        // Removes every character that is not a digit, including any minus sign or separator, so
        // each stored time string is reduced to a bare millisecond count.
        Pattern p = Pattern.compile("[^0-9]");
        if (locale.equals("zh")) {
            String packageName = (String) SPUtil.get(PackageActivity.this, Constant.packageName, "");
            packageTv1.setText(packageName);
        }else {
            String packageName = (String) SPUtil.get(PackageActivity.this, Constant.EnPackageName, "");
            packageTv1.setText(packageName);
        }
        String startTime = (String) SPUtil.get(PackageActivity.this, Constant.startTime, "");
        // If the stored value is empty or has no digits, the stripped string is empty and
        // Long.valueOf throws NumberFormatException; a digit run too long for a long throws as
        // well.
        Long startMillis = Long.valueOf(p.matcher(startTime).replaceAll("").trim());
        //设置成时间格式
        SimpleDateFormat startFormat = new SimpleDateFormat("yyyy MM-dd HH:mm:ss");
        // The format has no explicit locale, so it formats with the device default locale and time
        // zone.
        packageTv2.setText(startFormat.format(new Date(startMillis)));
        String stopTime = (String) SPUtil.get(PackageActivity.this, Constant.stopTime, "");
        Long stopMillis = Long.valueOf(p.matcher(stopTime).replaceAll("").trim());
        //设置成时间格式
        SimpleDateFormat stopFormat = new SimpleDateFormat("yyyy MM-dd HH:mm:ss");
        packageTv3.setText(stopFormat.format(new Date(stopMillis)));
        Long current = System.currentTimeMillis();
        Long distance = stopMillis - current;
        // Only a positive remaining time gets the breakdown; an end time that has passed, or is
        // exactly now, shows "0s".
        if (distance > 0) {
            // Each unit subtracts the larger units already taken. For example, 90061000 ms gives
            // day 1, hour 25-24=1, min 1501-1440-60=1 and sec 90061-86400-3600-60=1, shown as
            // 1天1时1分1秒. Leftover milliseconds are dropped by the integer division.
            Long day = distance / 1000 / 60 / 60 / 24;
            Long hour = distance / 1000 / 60 / 60 - 24 * day;
            Long min = distance / 1000 / 60 - 24 * 60 * day - 60 * hour;
            Long sec = distance / 1000 - 24 * 60 * 60 * day - 60 * 60 * hour - 60 * min;
            packageTv4.setText(day + "天" + hour + "时" + min + "分" + sec + "秒");

        } else {
            packageTv4.setText("0s");
        }

    }

    @OnClick(R.id.linear_add_vip)
    public void onViewClicked() {
        // Finishes this screen and sets the product-packages flag through SPUtil before playing
        // the exit animation.
        finish();
        SPUtil.setCallProductPackages(true);
        overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
    }

    public int getStatusBarHeight() {
        int result = 0;
        // getIdentifier returns 0 when the platform has no such dimension, so 0 is returned and
        // the placeholder view gets no height.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
    @Override
    public void onResume() {
        super.onResume();
        //友盟统计时长
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟统计时长
        MobclickAgent.onPause(this);
    }
}
