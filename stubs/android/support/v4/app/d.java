package android.support.v4.app;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's DialogFragment under its shrunk names (the library is not
 * part of this build). It hands on to the framework's android.app.DialogFragment:
 * a(LayoutInflater, ViewGroup) = onCreateView, a(Bundle) = onCreate, d(Bundle) =
 * onSaveInstanceState, a(int) = getString, a(boolean) = dismiss (true allows state loss).
 * Fields: o = index (-1 while not added), q = arguments, a_4 = style, b = theme; the style and
 * theme set in a(Bundle) are applied through setStyle.
 */
public class d extends DialogFragment {
	public int		o	= -1;
	public Bundle	q;
	public int		a_4;
	public int		b;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		o = 0;
		// arguments set through q reach the framework, so they survive recreation; a recreated
		// fragment gets them back from the framework
		if (q != null) {
			setArguments(q);
		} else {
			q = getArguments();
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		o = -1;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		a(savedInstanceState);
		setStyle(a_4, b);
	}

	public void a(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return a(inflater, container);
	}

	public View a(LayoutInflater inflater, ViewGroup container) {
		return null;
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		d(outState);
	}

	public void d(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	public final String a(int resId) {
		return getString(resId);
	}

	public final void a(boolean allowStateLoss) {
		if (allowStateLoss) {
			dismissAllowingStateLoss();
		} else {
			dismiss();
		}
	}
}
