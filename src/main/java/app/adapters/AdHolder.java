package app.adapters;

import android.view.View;

import androidx.annotation.NonNull;

import recycler.ViewHolder;

/**
 * Row that only shows its layout (an ad or a fixed message); it binds nothing.
 */
public final class AdHolder extends ViewHolder {
    public AdHolder(@NonNull View itemView) { super(itemView); }
}
