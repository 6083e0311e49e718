/*
 * Fills the header's banner and counter fields from its inflated children, throwing if either id
 * is missing or has the wrong type.
 */
package com.velnerex.zesthome.view.magicbox.plandetail.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerex.zesthome.R;

public class PlanHeader_ViewBinding implements Unbinder
{
	private PlanHeader target;

	@UiThread
	public PlanHeader_ViewBinding(PlanHeader target, View source)
	{
		this.target = target;

		target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ViewPager.class);
		target.bannerNum = Utils.findRequiredViewAsType(source, R.id.banner_num, "field 'bannerNum'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind()
	{
		// May run only once; afterwards both header fields are null.
		PlanHeader target = this.target;
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.banner = null;
		target.bannerNum = null;
	}
}
