package app.tasks;

import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the R8-merged chip-state listener: Material's ChipGroup checked-state listener reaches
 * onChipsChecked with the checked ids.
 */
public interface PrefsListener extends ChipGroup.OnCheckedStateChangeListener {
    void onChipsChecked(ChipGroup group, ArrayList checkedIds);

    @Override
    default void onCheckedChanged(ChipGroup group, List<Integer> checkedIds) {
        onChipsChecked(group, new ArrayList(checkedIds));
    }
}
