package norvetor.support.v14x.os;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

/**
 * Reads layouts kept in assets. They are stored compiled (as aapt compiles res/layout), because
 * LayoutInflater inflates only compiled XML.
 */
public class AssetLayoutLoader {

    private static AssetLayoutLoader instance;
    private final Context context;

    private AssetLayoutLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AssetLayoutLoader getInstance(Context context) {
        if (instance == null) {
            instance = new AssetLayoutLoader(context);
        }
        return instance;
    }

    /**
     * Returns null when the asset is missing or can't be read.
     */
    public XmlPullParser getLayoutParser(String fileName) {
        try {
            XmlResourceParser parser = context.getAssets().openXmlResourceParser("assets/" + fileName);
            return parser;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
