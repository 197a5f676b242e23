/*
 * Binds a list of brand names to rows inflated from R.layout.item. Each row shows a name, plus a
 * tick when that name matches the one saved under "Tv_Name" in the "My_Pref" preferences.
 * acremotelistpage4 writes that key and then calls notifyDataSetChanged, so the rows are rebound
 * and the tick follows the saved brand.
 */
package photovideo.creator.acremotecontrol;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ListAdapter extends BaseAdapter {

    SharedPreferences prefs;
    private ImageView imagetick = null;
    private LinearLayout lyclick = null;
    Context context;
    List<String> brands = new ArrayList<>();

    private LayoutInflater inflater;
    private TextView txtval = null;

    public ListAdapter(Context context, List<String> list) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        prefs = context.getSharedPreferences("My_Pref", Context.MODE_PRIVATE);
        brands = list;
    }

    public int getCount() {
        return brands.size();
    }

    public String getBrand(int position) {
        return brands.get(position);
    }

    /**
     * Only swaps the reference; rows are not redrawn until notifyDataSetChanged is called.
     */
    public void setBrands(List<String> list) {
        brands = list;
    }

    @Override
    public Object getItem(int position) {
        return brands.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the list passes one in, and otherwise inflates a new row
        // without a parent.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item, null);
        }

        // These fields are overwritten on every call, so they only ever hold the views of the row
        // bound most recently.
        txtval = (TextView) convertView.findViewById(R.id.txtval);
        lyclick = (LinearLayout) convertView.findViewById(R.id.lyclick);
        imagetick = (ImageView) convertView.findViewById(R.id.imagetick);
        txtval.setText(brands.get(position));
        // Compared ignoring case; until a brand is saved, the default "Tv Name" matches none of
        // the brands acremotelistpage4 supplies, so no row is ticked.
        if (prefs.getString("Tv_Name", "Tv Name").equalsIgnoreCase(brands
                .get(position))) {
            imagetick.setVisibility(View.VISIBLE);
        } else {
            // Both branches set visibility because a recycled row may still carry the tick from
            // another position.
            imagetick.setVisibility(View.GONE);
        }
        return convertView;
    }
}
