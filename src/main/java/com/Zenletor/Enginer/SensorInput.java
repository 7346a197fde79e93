/*
 * Keeps the Android context it was constructed with in a final field.
 */
package com.Zenletor.Enginer;

import android.content.Context;

final class SensorInput
{
	final Context context;

	SensorInput(Context context)
	{
		this.context = context;
	}
}
