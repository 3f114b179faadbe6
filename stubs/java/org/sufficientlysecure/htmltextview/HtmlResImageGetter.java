package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

/**
 * Stand-in for html-textview 3.x (org.sufficientlysecure.htmltextview.HtmlResImageGetter): an
 * &lt;img src="name"&gt; shows the drawable resource of that name, from the app or else from
 * Android; an unknown name shows nothing.
 */
public class HtmlResImageGetter implements Html.ImageGetter {

    private final TextView container;

    public HtmlResImageGetter(TextView textView) {
        container = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        Context context = container.getContext();
        int id = context.getResources().getIdentifier(source, "drawable", context.getPackageName());
        if (id == 0) {
            id = context.getResources().getIdentifier(source, "drawable", "android");
        }
        if (id == 0) {
            return null;
        }
        Drawable drawable = context.getResources().getDrawable(id, context.getTheme());
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
