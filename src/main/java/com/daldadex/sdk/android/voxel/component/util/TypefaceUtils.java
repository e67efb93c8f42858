package com.daldadex.sdk.android.voxel.component.util;

import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.daldadex.sdk.android.voxel.component.foundation.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

/**
 * Todas as fontes utilizadas na aplicação devem ser enumeradas em {@link Fonts}
 * <p>
 * Esta classe deve ser utilizada apenas quando for necessário carregar com baixo nível alguma Tipografia
 * Normalmente, qualquer AppCompatTextView ou AppCompatButton não precisa ter a Tipografia alterada de forma programática
 */
public final class TypefaceUtils {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Fonts {
        String ITAU_ICONS = "fonts/itau_text_fonts_v1.ttf";
        String ITAU_FONT_REGULAR = "fonts/itau_text_app_regular.ttf";
        String ITAU_FONT_LIGHT = "fonts/itau_text_app_light.ttf";
        String ITAU_FONT_BOLD = "fonts/itau_text_app_bold.ttf";
        String ITAU_FONT_XBOLD = "fonts/itau_text_app_extra_bold.ttf";
    }

    private static final String TAG = TypefaceUtils.class.getSimpleName();

    /**
     * Keyed by asset path. Every access synchronizes on this map because HashMap is not
     * thread-safe. A key may map to null to mark a font that failed to load.
     */
    private static final Map<String, Typeface> FONTS_CACHE = new HashMap<>();

    /**
     * Utility class, should not be instantiated
     */
    private TypefaceUtils() {}

    /**
     * Loads the icons font from the assets, caching it on first use
     */
    public static Typeface loadItauFont(AssetManager manager) {
        synchronized (FONTS_CACHE) {
            // This path has no catch, so if createFromAsset throws, the exception propagates and
            // nothing is cached. The next call tries again.
            if (!FONTS_CACHE.containsKey(Fonts.ITAU_ICONS)) {
                FONTS_CACHE.put(Fonts.ITAU_ICONS, Typeface.createFromAsset(manager, Fonts.ITAU_ICONS));
            }

            return FONTS_CACHE.get(Fonts.ITAU_ICONS);
        }
    }

    /**
     * Loads the given font from the assets, caching it; a font that fails to load is cached as null
     */
    public static Typeface load(AssetManager manager, String font) {
        Typeface typeface;

        synchronized (FONTS_CACHE) {
            try {
                // Uses containsKey rather than a null check, so a path cached as null returns null
                // without trying the asset again.
                if (!FONTS_CACHE.containsKey(font)) {
                    typeface = Typeface.createFromAsset(manager, font);
                    FONTS_CACHE.put(font, typeface);
                    return typeface;
                }
            } catch (Exception e) {
                Log.w(TAG, "Não foi possível ler a fonte");
                // A failed path stays cached as null, so later calls skip the asset read and
                // return null.
                FONTS_CACHE.put(font, null);
                return null;
            }
            return FONTS_CACHE.get(font);
        }
    }

    /**
     * Carrega uma {@link Typeface} na TextView a partir do caminho da fonte
     *
     * @param textView a view a ter o Typeface configurado
     * @param typeface a tipografia a ser carregada
     * @see Fonts
     */
    public static void setTypeface(TextView textView, @Fonts String typeface) {
        // A null view or an empty path is a no-op, and the view keeps its current typeface.
        if (textView == null || TextUtils.isEmpty(typeface)) {
            return;
        }

        Typeface tf = load(textView.getContext().getAssets(), typeface);
        if (tf == null) {
            Log.e(TAG, "Fonte não encontrada.");
            return;
        }

        textView.setTypeface(tf);
    }

    /**
     * Carrega uma Typeface na TextView a partir do seu attrs.
     *
     * @param attrs The AttributeSet from the View constructor.
     * @param textView a view a ter o Typeface configurado
     */
    public static void setTypeface(AttributeSet attrs, TextView textView) {
        if (attrs == null) {
            Log.e(TAG, "Attrs não deveria estar nulo");
            return;
        }

        // The TypedArray must be recycled after use, so recycle comes only after the attribute is
        // read.
        TypedArray ta = textView.getContext().obtainStyledAttributes(attrs, R.styleable.TypefacedTextView);

        String typeface = ta.getString(R.styleable.TypefacedTextView_typeface);
        Typeface tf = load(textView.getContext().getAssets(), typeface);
        if (tf != null) {
            textView.setTypeface(tf);
        }

        ta.recycle();
    }

    /**
     * Carrega uma Typeface no Button a partir do seu attrs.
     *
     * @param attrs The AttributeSet from the View constructor.
     */
    public static void setTypeface(AttributeSet attrs, Button button) {
        // Unlike the TextView overload, a null AttributeSet returns here without logging.
        if (attrs == null) {
            return;
        }

        TypedArray ta = button.getContext().obtainStyledAttributes(attrs, R.styleable.TypefacedButtonView);

        String typeface = ta.getString(R.styleable.TypefacedButtonView_titleText);
        Typeface tf = load(button.getContext().getAssets(), typeface);
        if (tf != null) {
            button.setTypeface(tf);
        }

        ta.recycle();
    }

}
