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

/**
 * Shows one row per string in the given list, using the item layout.
 */
public class ListAdapter extends BaseAdapter {

    SharedPreferences prefs;
    private ImageView imagetick = null;
    private LinearLayout lyclick = null;
    Context context;
    List<String> song = new ArrayList<>();

    private LayoutInflater inflater;
    private TextView txtval = null;

    public ListAdapter(Context paramContext, List<String> list) {
        inflater = (LayoutInflater) paramContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = paramContext;
        prefs = paramContext.getSharedPreferences("My_Pref", 0);
        // Keeps the caller's list itself rather than a copy, so changes the caller makes show up
        // after notifyDataSetChanged.
        song = list;
    }

    public int getCount() {
        return song.size();
    }

    public String getSong(int paramInt) {
        return song.get(paramInt);
    }

    public void setSongs(List<String> list) {
        song = list;
    }

    @Override
    public Object getItem(int paramInt) {
        return song.get(paramInt);
    }

    /**
     * The row position doubles as the id, so ids shift whenever entries are added or removed.
     */
    public long getItemId(int paramInt) {
        return paramInt;
    }

    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        if (paramView == null) {
            // A new row is inflated only when no recycled view is passed in; a recycled row is
            // refilled with this position's text.
            paramView = inflater.inflate(R.layout.item, null);
        }

        txtval = (TextView) paramView.findViewById(R.id.txtval);
        lyclick = (LinearLayout) paramView.findViewById(R.id.lyclick);
        imagetick = (ImageView) paramView.findViewById(R.id.imagetick);
        txtval.setText(song.get(paramInt).toString());
        if (prefs.getString("Tv_Name", "Tv Name").equalsIgnoreCase(song
                .get(paramInt))) {
            imagetick.setVisibility(View.VISIBLE);
        } else {
            imagetick.setVisibility(View.GONE);
        }
        return paramView;
    }
}
