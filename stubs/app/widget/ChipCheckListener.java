package app.widget;

import com.google.android.material.chip.ChipGroup;

/**
 * Stand-in for the R8-merged single-selection chip listener: Material's ChipGroup listener reaches
 * onCheckedChanged(checkedId).
 */
public interface ChipCheckListener extends ChipGroup.OnCheckedChangeListener {
    void onCheckedChanged(int checkedId);

    @Override
    default void onCheckedChanged(ChipGroup group, int checkedId) {
        onCheckedChanged(checkedId);
    }
}
