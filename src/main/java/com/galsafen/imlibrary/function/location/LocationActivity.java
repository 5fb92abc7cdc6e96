package com.galsafen.imlibrary.function.location;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.maps.model.LatLng;

/**
 * Shows the place of a location message, and opens it in a map app.
 */
public class LocationActivity extends AppCompatActivity {

    public static void startLocationActivity(Activity activity, LatLng latLng, String address) {
        activity.startActivity(new Intent(activity, LocationActivity.class)
                .putExtra("latitude", latLng.latitude)
                .putExtra("longitude", latLng.longitude)
                .putExtra("address", address));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        double latitude = getIntent().getDoubleExtra("latitude", 0);
        double longitude = getIntent().getDoubleExtra("longitude", 0);
        String address = getIntent().getStringExtra("address");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(this);
        text.setText(address + "\n" + latitude + ", " + longitude);
        root.addView(text);
        Button open = new Button(this);
        open.setText("在地图中打开");
        open.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude + "(" + Uri.encode(address) + ")"))));
        root.addView(open);
        setContentView(root);
    }
}
