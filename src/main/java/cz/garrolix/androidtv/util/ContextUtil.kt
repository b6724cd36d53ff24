/*
 * Formats styled string resources with arguments while keeping their markup, by going from
 * resource text to HTML and back.
 */
package cz.garrolix.androidtv.util

import android.content.Context
import android.content.res.Resources
import android.text.Html
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils

// formats a styled string resource, HTML-escaping string arguments so the styling survives
fun Resources.getFormattedText(id: Int, vararg args: Any): CharSequence =
    Html.fromHtml(
        String.format(
            Html.toHtml(SpannedString(getText(id))),
            *args.map {
                // Non-String arguments such as numbers pass through unescaped; a<b becomes a&lt;b
                // and so shows literally.
                if (it is String) TextUtils.htmlEncode(it) else it
            }.toTypedArray()
        )
    )!!

fun Context.getFormattedText(id: Int, vararg args: Any): CharSequence = resources.getFormattedText(id, *args)
