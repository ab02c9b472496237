/*
 * Sets up a four-page ViewPager with tabs (home, products, help, account) using the adapter nested
 * in LocationActivity. It switches to the products page when goToProductsPackages is called, or
 * when the SPUtil call-products flag is set on resume.
 */
package com.rentatec.supervpnzn.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.rentatec.supervpnzn.R;
import com.rentatec.supervpnzn.fragment.AccountFragment;
import com.rentatec.supervpnzn.fragment.HelpCenterFragment;
import com.rentatec.supervpnzn.fragment.HomeFragment;
import com.rentatec.supervpnzn.fragment.ProductsFragment;
import com.rentatec.supervpnzn.utils.SPUtil;

/**
 * 主页：首页、套餐、帮助、账号四个标签
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Must match the products page's position in the order the pages are added in onCreate, which
     * is index 1.
     */
    private static final int TAB_PRODUCTS = 1;

    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        TabLayout tabLayout = findViewById(R.id.main_tabs);
        viewPager = findViewById(R.id.main_pager);

        LocationActivity.ViewPagerAdapter adapter = new LocationActivity.ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new HomeFragment(), getString(R.string.tab_home));
        adapter.addFragment(new ProductsFragment(), getString(R.string.tab_products));
        adapter.addFragment(new HelpCenterFragment(), getString(R.string.tab_help));
        adapter.addFragment(new AccountFragment(), getString(R.string.tab_account));
        //四页都保留，切换标签时不重建页面
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    //切到套餐页
    public void goToProductsPackages() {
        viewPager.setCurrentItem(TAB_PRODUCTS);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (SPUtil.getCallProductPackages()) {
            // The flag is cleared before switching, so the jump happens once per request and not
            // on every later resume.
            SPUtil.setCallProductPackages(false);
            goToProductsPackages();
        }
    }
}
