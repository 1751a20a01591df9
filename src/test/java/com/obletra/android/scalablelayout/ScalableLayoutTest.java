package com.obletra.android.scalablelayout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Text measured by the native graphics. A caption laid out as CMListItem_Nows lays out its own: a wrap-content text view that pushes down what is below it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScalableLayoutTest {

    @Test
    public void aWrapContentTextGrowsToItsLinesAndPushesTheViewsBelow() {
        ScalableLayout aSL = new ScalableLayout(RuntimeEnvironment.getApplication(), 300, 45);
        TextView aText = new TextView(aSL.getContext());
        aText.setMaxLines(3);
        aText.setText("one two three four five six seven eight nine ten eleven twelve thirteen fourteen fifteen");
        aSL.addView(aText, new ScalableLayout.LayoutParams(8, 6, 300 - 15, 1));
        aSL.setScale_TextSize(aText, 25);
        aSL.setTextView_WrapContent(aText, ScalableLayout.TextView_WrapContent_Direction.Bottom, true);
        ImageView aIcon = new ImageView(aSL.getContext());
        aSL.addView(aIcon, 9, 7, 30, 30);

        // 600 px wide: scale 2
        aSL.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        aSL.layout(0, 0, aSL.getMeasuredWidth(), aSL.getMeasuredHeight());

        int aGrowth = aText.getHeight() - 2;
        assertEquals(50f, aText.getTextSize(), 0.01f);
        assertEquals(12, aText.getTop());
        assertTrue(aText.getHeight() > 2 * aText.getLineHeight());
        assertEquals(14 + aGrowth, aIcon.getTop());
        assertEquals(60, aIcon.getHeight());
        assertEquals(90 + aGrowth, aSL.getHeight());
    }
}
