/*
 * Full-screen image browser that pages through an array of URLs from the launching intent, pairing
 * a ViewPager2 of zoom fragments with a gallery strip of thumbnails. Both start at the intent's
 * POS index, and each listens to the other. Choosing a gallery item moves the pager, and selecting
 * a page moves the gallery selection, so both stay on the same index. The url array is shared
 * state, read by the inner adapter for its count and page contents.
 */
package com.alranix.citizenchat.ui.productsection.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.databinding.MagenativeContentZoomImagePagerBinding;
import com.alranix.citizenchat.ui.productsection.adapter.Ced_ProductImageAdapter2;

public class Ced_ZoomImagePagerActivity extends FragmentActivity {

    /**
     * Starting index taken from the "POS" extra, 0 when the extra is absent.
     */
    public int pos;
    public String[] url;
    public MagenativeContentZoomImagePagerBinding binding;
    public Ced_ProductImageAdapter2 productImageAdapter;
    public MyPagerAdapter adapter_new;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(Ced_ZoomImagePagerActivity.this, R.layout.magenative_content_zoom_image_pager);

        Intent intent = getIntent();
        // Must be assigned before the adapter is attached, because MyPagerAdapter reads this field
        // for its item count.
        url = intent.getStringArrayExtra("IMAGEURL");
        pos = intent.getIntExtra("POS", 0);
        adapter_new = new MyPagerAdapter(this);
        binding.viewPagerTwo.setAdapter(adapter_new);
        // Called after setAdapter so the target page exists; with five URLs and POS 2, the pager
        // opens on the third image.
        binding.viewPagerTwo.setCurrentItem(pos);

        productImageAdapter = new Ced_ProductImageAdapter2(this, url);
        binding.MageNativeProductgallery.setAdapter(productImageAdapter);
        binding.MageNativeProductgallery.setSelection(pos);
        binding.MageNativeProductgallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int posi, long l) {
                // Keeps the pager on the same index as the thumbnail the user picked.
                binding.viewPagerTwo.setCurrentItem(posi);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        binding.viewPagerTwo.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Mirrors a swipe back into the gallery so the highlighted thumbnail follows the
                // visible page.
                binding.MageNativeProductgallery.setSelection(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

    }

    /**
     * Inner class, so it reads the outer url array. Each position gets a new fragment with its URL
     * under the "current" key that Ced_ShowZoomImageFragment expects.
     */
    public class MyPagerAdapter extends FragmentStateAdapter {

        public MyPagerAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @Override
        public int getItemCount() {
            return url.length;
        }

        @Override
        public Fragment createFragment(int position) {
            Ced_ShowZoomImageFragment ced_showZoomImageFragment = new Ced_ShowZoomImageFragment();
            Bundle bundle = new Bundle();
            bundle.putString("current", url[position]);
            ced_showZoomImageFragment.setArguments(bundle);
            return ced_showZoomImageFragment;
        }
    }
}
