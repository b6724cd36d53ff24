package cz.garrolix.android;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads channel and partner logos into image views (through Glide), showing a placeholder meanwhile. */
public class LogoLoader {

	public void loadImage(String url, ImageView view, Drawable placeholder) {
		Glide.with(view).load(url).placeholder(placeholder).into(view);
	}
}
