package app.preference;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.InflateException;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * Stand-in for AndroidX PreferenceInflater (the preference AAR is not served): builds the
 * preference tree of an XML resource. It knows PreferenceScreen, PreferenceCategory (as a group),
 * ListPreference and Preference with the android: attributes key, title, summary, defaultValue,
 * entries and entryValues, and an {@code <intent>} child (targetPackage, targetClass, action).
 */
public final class PreferenceXmlInflater {
    private static final String NS = "http://schemas.android.com/apk/res/android";

    public final Context context;
    public final PreferenceRegistry registry;

    public PreferenceXmlInflater(Context context, PreferenceRegistry registry) {
        this.context = context;
        this.registry = registry;
    }

    public PreferenceGroup inflate(XmlPullParser parser) {
        try {
            int type;
            do {
                type = parser.next();
            } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT);
            if (type != XmlPullParser.START_TAG) {
                throw new InflateException(parser.getPositionDescription() + ": No start tag found!");
            }
            Preference root = create(parser);
            if (!(root instanceof PreferenceGroup)) {
                throw new InflateException(parser.getPositionDescription() + ": root is not a PreferenceGroup");
            }
            inflateChildren(parser, root);
            return (PreferenceGroup) root;
        } catch (XmlPullParserException | IOException e) {
            InflateException error = new InflateException(e.getMessage());
            error.initCause(e);
            throw error;
        }
    }

    private void inflateChildren(XmlPullParser parser, Preference parent) throws XmlPullParserException, IOException {
        int depth = parser.getDepth();
        int type;
        while (((type = parser.next()) != XmlPullParser.END_TAG || parser.getDepth() > depth)
                && type != XmlPullParser.END_DOCUMENT) {
            if (type != XmlPullParser.START_TAG) {
                continue;
            }
            if ("intent".equals(parser.getName())) {
                AttributeSet attrs = Xml.asAttributeSet(parser);
                Intent intent = new Intent(attrs.getAttributeValue(NS, "action"));
                String targetClass = attrs.getAttributeValue(NS, "targetClass");
                if (targetClass != null) {
                    String targetPackage = attrs.getAttributeValue(NS, "targetPackage");
                    intent.setClassName(targetPackage != null ? targetPackage : context.getPackageName(), targetClass);
                }
                parent.intent = intent;
                // Only action, targetClass and targetPackage are read, and nested tags such as
                // extra are skipped; AndroidX parses the whole intent element, extras included.
                skip(parser);
                continue;
            }
            Preference child = create(parser);
            if (!(parent instanceof PreferenceGroup)) {
                throw new InflateException(parser.getPositionDescription() + ": " + parent.getClass().getSimpleName() + " cannot hold preferences");
            }
            ((PreferenceGroup) parent).addPreference(child);
            inflateChildren(parser, child);
        }
    }

    private void skip(XmlPullParser parser) throws XmlPullParserException, IOException {
        int depth = parser.getDepth();
        int type;
        while (((type = parser.next()) != XmlPullParser.END_TAG || parser.getDepth() > depth)
                && type != XmlPullParser.END_DOCUMENT) {
        }
    }

    private Preference create(XmlPullParser parser) {
        String name = parser.getName();
        AttributeSet attrs = Xml.asAttributeSet(parser);
        Preference preference;
        // Only these four tag names are known, matched on the part after the last dot; AndroidX
        // loads any named Preference class by reflection, so custom preferences fail here with
        // InflateException.
        switch (name.substring(name.lastIndexOf('.') + 1)) {
            case "PreferenceScreen":
                preference = new PreferenceScreen(context);
                break;
            case "PreferenceCategory":
                preference = new PreferenceGroup(context);
                break;
            case "ListPreference":
                ListPreference list = new ListPreference(context);
                list.entries = array(attrs, "entries");
                list.entryValues = array(attrs, "entryValues");
                preference = list;
                break;
            case "Preference":
                preference = new Preference(context);
                break;
            default:
                throw new InflateException(parser.getPositionDescription() + ": unknown preference " + name);
        }
        // Only the android: key, title, summary and defaultValue attributes are read; others such
        // as enabled, icon or dependency are ignored here, unlike AndroidX.
        CharSequence key = text(attrs, "key");
        preference.key = key == null ? null : key.toString();
        preference.title = text(attrs, "title");
        preference.summary = text(attrs, "summary");
        CharSequence defaultValue = text(attrs, "defaultValue");
        preference.defaultValue = defaultValue == null ? null : defaultValue.toString();
        return preference;
    }

    private CharSequence text(AttributeSet attrs, String name) {
        int id = attrs.getAttributeResourceValue(NS, name, 0);
        return id != 0 ? context.getText(id) : attrs.getAttributeValue(NS, name);
    }

    private CharSequence[] array(AttributeSet attrs, String name) {
        int id = attrs.getAttributeResourceValue(NS, name, 0);
        return id != 0 ? context.getResources().getTextArray(id) : null;
    }
}
