/*
 * Pages a ViewPager through images named in a list of strings. Each page inflates item_template,
 * loads Constant.ASSEST_PATH plus its list entry into ivTemplate through Glide, and adds the view
 * to the container. That same view serves as the page key: isViewFromObject matches it and
 * destroyItem removes it. Because getItemPosition returns POSITION_NONE, a notifyDataSetChanged
 * call rebuilds every page.
 */
package com.brivodor.wordppttopdf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.brivodor.wordppttopdf.R;
import com.brivodor.wordppttopdf.utils.Constant;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    Context context;
    List<String> list;
     /**
      * Assigned in instantiateItem on each page build; it is not set in the constructor.
      */
     LayoutInflater inflater;

    public ImagePagerAdapter(Context context, List<String> list){
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return  list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the inflated view returned by instantiateItem.
        return view == object;
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Not attached here; the view is added to the container by hand below.
        View itemView = inflater.inflate(R.layout.item_template, container, false);

        ImageView imgTemplate = itemView.findViewById(R.id.ivTemplate);

        // this gets the asset path
        String templatePath = Constant.ASSEST_PATH+list.get(position);
        Glide.with(context).load(templatePath).into(imgTemplate);

        // PagerAdapter needs instantiateItem to add its own page view, because inflate was called
        // without attaching.
        container.addView(itemView);

        return itemView;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem added and returned as the page key.
        container.removeView((LinearLayout) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Marks every page as gone on each data change, so the pager destroys and re-creates all
        // pages instead of keeping old images.
        return POSITION_NONE;
    }
}
