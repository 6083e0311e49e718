/*
 * An EditText that changes its text by fading out, swapping the text, then fading in.
 * setTextWithFade stores the wanted text in pendingText and starts the fade-out. The fade-out
 * listener applies pendingText and starts the fade-in. Detaching from the window cancels the
 * animations.
 */
package com.velnerex.zesthome.uilibrary.textview;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.velnerex.zesthome.uilibrary.ResourceIds.AnimIds;

/**
 * 渐变文本输入框，切换文字时淡出后再淡入
 */
public class FadingTextView extends AppCompatEditText
{
    private Animation fadeOutAnimation, fadeInAnimation;
    /**
     * Read only when the fade-out ends, so a further call during the fade replaces it and the last
     * text wins.
     */
    private String pendingText;

    public FadingTextView(Context context)
    {
        this(context, null);
    }

    public FadingTextView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public FadingTextView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        fadeOutAnimation = AnimationUtils.loadAnimation(context, AnimIds.fade_out);
        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                setText(pendingText);
                startAnimation(fadeInAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });

        fadeInAnimation = AnimationUtils.loadAnimation(context, AnimIds.fade_in);
    }

    private void cancelAnimations()
    {
        if (fadeOutAnimation != null)
            fadeOutAnimation.cancel();

        if (fadeInAnimation != null)
            fadeInAnimation.cancel();

        // Also cancels whatever animation is attached to the view at that moment, not only the two
        // loaded ones.
        if (getAnimation() != null)
            getAnimation().cancel();
    }

    public void setTextWithFade(String animText)
    {
        pendingText = animText;

        // Text equal to the current text starts no animation; a null argument never matches, so it
        // always fades.
        if (!getText().toString().equals(animText))
            startAnimation(fadeOutAnimation);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        cancelAnimations();
    }
}
