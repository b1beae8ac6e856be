package com.box;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import norvetor.support.v14x.os.AssetLayoutLoader;
import norvetor.support.v14x.os.UnityPlayerup;
import norvetor.support.v14x.os.utils.ResUtils;

import org.xmlpull.v1.XmlPullParser;

/**
 * Hosts the game screen. The layout is read from assets when a parser is available, otherwise from
 * the packaged resource.
 */
public class GameActivity extends Activity {
    public static final String TAG = "GameActivity";
    private Activity act = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        act = this;

        Toast.makeText(this, "游戏主页面进来了", Toast.LENGTH_SHORT).show();

        // 从 assets 中查找 xml
        XmlPullParser parser = AssetLayoutLoader.getInstance(this).getLayoutParser("game_main.xml");

        // A null parser means game_main.xml could not be read from assets, so the packaged layout
        // named game_main is used instead.
        if (parser != null) {
            LayoutInflater inflater = LayoutInflater.from(this);
            RelativeLayout container = new RelativeLayout(this);
            // With a non-null root, inflate attaches the parsed views to the new RelativeLayout
            // and returns that root, so the container becomes the content view.
            View view = inflater.inflate(parser, container);
            setContentView(view);

            Button btn = (Button) view.findViewWithTag("btnTag");
            System.out.println("assets view");

            // reflect
            int id = ResUtils.getId(this, "button");

            // The id is resolved by name at runtime, and findViewById returns null when the
            // inflated tree has no view with it.
            btn = (Button) view.findViewById(id);
            if (btn != null) {
                System.out.println("btn view");
            }

        } else {
            setContentView(ResUtils.getLayout(this, "game_main"));
            System.out.println("reflect view");
        }

        // These run after the content view is set, whichever branch supplied it. this and act are
        // the same instance.
        UnityPlayerup.init(this);

        UnityPlayerup.load(act);

        UnityPlayerup.show(act);


    }
}
