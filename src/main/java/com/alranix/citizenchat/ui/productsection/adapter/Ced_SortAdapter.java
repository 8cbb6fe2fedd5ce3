/*
 * Lists sort options and highlights the one that is currently selected. Each entry is a map from
 * option name to direction, and getView writes those pairs into a row's label and direction text
 * views. A row is drawn in color_black when its name equals ord and its direction equals
 * sel_direction; otherwise it uses static_accent_color. The context must be a
 * Ced_NavigationActivity, because newly inflated rows cast it to apply the regular font.
 */
package com.alranix.citizenchat.ui.productsection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.base.activity.Ced_NavigationActivity;
import com.alranix.citizenchat.databinding.MagenativeSortComponentsBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class Ced_SortAdapter extends BaseAdapter {
  
    /** The parent context */
    private final Context activity;  
    /**
     * Row order follows list order; each map's keys are option names and its values are
     * directions.
     */
    private final ArrayList<HashMap<String, String>> data;  
    /**
     * Static, so it is shared by all instances and overwritten by each new adapter.
     */
    public static LayoutInflater inflater=null;  

    
    /**
     * Together these mark the selected option: ord is matched against a map key and sel_direction
     * against that key's value.
     */
    public String ord, sel_direction;
    
    public Ced_SortAdapter(Context a, ArrayList<HashMap<String, String>> arrayList, String sort_ord, String value) {
        activity = a;  
        data=arrayList;  
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ord = sort_ord;
        
        sel_direction = value;
    }  
  
    @Override
    public int getCount() {  
        return data.size();  
    }  
  
    @Override
    public Object getItem(int position) {  
        return position;  
    }  
  
    @Override
    public long getItemId(int position) {  
        return position;  
    }  

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {  
        View vi=convertView;
        MagenativeSortComponentsBinding binding;
        // A view is inflated only when none is recycled; a recycled one keeps its binding in its
        // tag. Either way the row is bound to the option at position.
        if(convertView==null)  {
            binding  = DataBindingUtil.inflate( LayoutInflater.from(parent.getContext()),R.layout.magenative_sort_components, null, false);
            vi = binding.getRoot();
            vi.setTag(binding);
            ((Ced_NavigationActivity)activity).set_regular_font_for_text(binding.MageNativeSortLabel);
            ((Ced_NavigationActivity)activity).set_regular_font_for_text(binding.MageNativeSortDirection);
        } else {
            binding = (MagenativeSortComponentsBinding) convertView.getTag();
        }
        HashMap<String, String> map = data.get(position);
        
        // Each pass overwrites both views, so a map with several keys shows whichever pair HashMap
        // iteration reaches last. Example: with {"Price"="asc"}, ord "Price" and sel_direction
        // "asc" give black text; with sel_direction "desc" the same row is accent-coloured.
        for (String name : map.keySet()) {

            // Map values must be non-null, since equals is called on them.
            if ((name.equals(ord)) && (map.get(name).equals(sel_direction))) {
                binding.MageNativeSortLabel.setText(name);
                binding.MageNativeSortDirection.setText(map.get(name));
                // Color is set in both branches because a recycled row keeps whatever color its
                // previous position left on it.
                binding.MageNativeSortLabel.setTextColor(activity.getResources().getColor(R.color.color_black));
                binding.MageNativeSortDirection.setTextColor(activity.getResources().getColor(R.color.color_black));
            } else {

                binding.MageNativeSortLabel.setText(name);
                binding.MageNativeSortDirection.setText(map.get(name));
                binding.MageNativeSortLabel.setTextColor(activity.getResources().getColor(R.color.static_accent_color));
                binding.MageNativeSortDirection.setTextColor(activity.getResources().getColor(R.color.static_accent_color));
            }
        }
        return vi;  
    }  
  
}
