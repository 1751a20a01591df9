/*
 * Drives both list adapters through real ListViews in a Robolectric activity. Each adapter's
 * getView builds rows with the shared row helper, the test edits the lists, and after idling the
 * main looper it reads back the texts the ListViews laid out. An array counter raised by the
 * OnNotifiedListener checks how often the first adapter reports changes. Every edit batch is
 * followed by notifyDataSetChanged and an idle of the main looper before reading, since a ListView
 * only rebuilds its children during layout.
 */
package com.cyrelix.lib.android.view;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.util.JMVector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The lists: JMAdapter and JMAdapter_WithJMM_UnImplemented behind a ListView, as CMAdapter's callers use them. */
@RunWith(RobolectricTestRunner.class)
public class JMAdapterTest {

    /** A JMM of a list, as the second adapter is made with. */
    public static class JMM_Rows extends JMM {
    }

    static TextView row(View vConvert, Activity aActivity, String aText) {
        // Reuses the recycled row the ListView passes back when it is a TextView, so a new
        // TextView is made only for null or another kind of view.
        TextView vRow = vConvert instanceof TextView ? (TextView) vConvert : new TextView(aActivity);
        vRow.setText(aText);
        return vRow;
    }

    static String shown(ListView vList) {
        StringBuilder aShown = new StringBuilder();
        // Concatenates the texts of the laid-out children in screen order, so "abcde" means five
        // rows shown top to bottom.
        for (int i = 0; i < vList.getChildCount(); i++)
            aShown.append(((TextView) vList.getChildAt(i)).getText());
        return aShown.toString();
    }

    static JMVector<String> items(String... aItems) {
        JMVector<String> aVector = new JMVector<String>();
        for (String aItem : aItems) aVector.add(aItem);
        return aVector;
    }

    @Test
    public void aListViewShowsWhatEitherAdapterHolds() {
        final Activity aActivity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array, because the anonymous listener can only change state it reaches
        // through a final reference.
        final int[] aNotified = {0};
        JMAdapter<String> aRows = new JMAdapter<String>() {
            @Override
            public View getView(int position, View convertView) {
                return row(convertView, aActivity, getItem(position));
            }
        };
        aRows.setOnNotified(new JMAdapter.OnNotifiedListener() {
            @Override
            public void onNotified() {
                aNotified[0]++;
            }
        });
        JMAdapter_WithJMM_UnImplemented<String> aJMMRows = new JMAdapter_WithJMM_UnImplemented<String>(JMM_Rows.class) {
            @Override
            public View getView(int position, View convertView) {
                return row(convertView, aActivity, getItem(position));
            }
        };
        LinearLayout vRoot = new LinearLayout(aActivity);
        ListView vList = new ListView(aActivity);
        ListView vJMMList = new ListView(aActivity);
        vRoot.addView(vList, new LinearLayout.LayoutParams(200, 400));
        vRoot.addView(vJMMList, new LinearLayout.LayoutParams(200, 400));
        aActivity.setContentView(vRoot);
        vList.setAdapter(aRows);
        vJMMList.setAdapter(aJMMRows);

        // Builds a, b, c, d, e: setList gives [b], inserting at index 0 gives [a, b], addItems
        // appends [c, d] and addItem appends e.
        aRows.setList(items("b"));
        aRows.addItem(0, "a");
        aRows.addItems(items("c", "d"));
        aRows.addItem("e");
        aRows.notifyDataSetChanged();
        // The second adapter, made with the JMM_Rows class, takes the same kind of calls: [y],
        // then x at the front, then z at the end.
        aJMMRows.setList(items("y"));
        aJMMRows.addItem(0, "x");
        aJMMRows.addItem("z");
        aJMMRows.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("abcde", shown(vList));
        assertEquals("xyz", shown(vJMMList));
        // The five edits and the one notifyDataSetChanged on the first adapter are expected to
        // have reached the listener twice in all.
        assertEquals(2, aNotified[0]);

        // clear with its notifyDataSetChanged adds one more notification and leaves the ListView
        // with no rows.
        aRows.clear();
        aRows.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", shown(vList));
        assertEquals(3, aNotified[0]);
    }
}
