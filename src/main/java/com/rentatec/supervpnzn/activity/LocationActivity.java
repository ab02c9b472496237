/*
 * Shows a screen with two tabs, one holding FreeLineFragment and one holding VipLineFragment,
 * under a toolbar with a back arrow. onCreate binds the views and calls initToolbar, which also
 * builds the pager. setupViewPager fills a ViewPagerAdapter, and only after that is the TabLayout
 * linked to the pager, so the tab titles come from the adapter.
 */
package com.rentatec.supervpnzn.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rentatec.supervpnzn.R;
import com.rentatec.supervpnzn.fragment.FreeLineFragment;
import com.rentatec.supervpnzn.fragment.VipLineFragment;

import java.util.ArrayList;
import java.util.List;

public class LocationActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabs_location)
    TabLayout tabLocation;
    @BindView(R.id.view_pager_location)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        initToolbar();
    }

    private void initToolbar(){
        final TextView title = toolbar.findViewById(R.id.title);
        final ImageView img_back = toolbar.findViewById(R.id.img_back);
        title.setTextColor(getResources().getColor(android.R.color.white));
        title.setText(getString(R.string.app_name));
        img_back.setVisibility(View.VISIBLE);
        Drawable drawable = getResources().getDrawable(R.mipmap.buy_log_jump);
        img_back.setBackground(drawable);
        title.setText(getString(R.string.list_tv1));
        // The adapter must be set before setupWithViewPager so that the tabs can be built from
        // getCount and getPageTitle.
        setupViewPager(viewPager);
        tabLocation.setupWithViewPager(viewPager);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.anim_in,R.anim.anim_out);
            }
        });
    }

    private void setupViewPager(ViewPager viewPager1) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // The order of the addFragment calls is the tab order, with the free fragment at position
        // 0 and the VIP fragment at position 1.
        adapter.addFragment(new FreeLineFragment(), getResources().getString(R.string.text_free));
        adapter.addFragment(new VipLineFragment(), getResources().getString(R.string.text_vip));
        viewPager1.setAdapter(adapter);
    }

    /**
     * Keeps two parallel lists in which index i of each belongs to the same page, which is why
     * addFragment adds to both.
     */
    static class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // position runs from 0 to getCount() minus 1, and a value outside that range throws
            // from the list.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Reads the title list with the same index that getItem uses for the fragment list.
            return mFragmentTitleList.get(position);
        }
    }
}
