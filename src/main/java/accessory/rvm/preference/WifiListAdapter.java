package accessory.rvm.preference;

import accessory.protocol.AccessoryWifiInfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syvivel.pnaslibrary.R;

import java.util.List;

/**
 * The access points the mirror found: each row gives the SSID, then whether the mirror is
 * connected to it (status 2), whether it is open (security 0) and its signal in dBm.
 */
public final class WifiListAdapter extends BaseAdapter {

    private final Context context;
    private final LayoutInflater inflater;
    private final List<AccessoryWifiInfo> data;

    public WifiListAdapter(Context context, List<AccessoryWifiInfo> data) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        AccessoryWifiInfo info = data.get(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(info.ssid);
        ((TextView) view.findViewById(android.R.id.text2)).setText(
                (info.status == 2 ? context.getString(R.string.rvm_wifi_item_connected) + "  " : "")
                        + context.getString(info.security == 0 ? R.string.rvm_wifi_item_open : R.string.rvm_wifi_item_secured)
                        + "  " + info.signal + " dBm");
        return view;
    }
}
