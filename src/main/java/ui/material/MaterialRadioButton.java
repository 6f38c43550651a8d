/*
 * A radio button that tints its button either from an explicit buttonTint attribute or from a tint
 * built out of theme colours. The constructor reads both settings from styled attributes under a
 * Material theme overlay. When the theme-colour flag is on and no tint has been set,
 * onAttachedToWindow applies the theme tint. That tint is built once from the surface, on-surface
 * and activated-control colours, then cached for later toggles.
 */
package ui.material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;
import com.mivozo.enjoylife.R;

public class MaterialRadioButton extends AppCompatRadioButton {
  /**
   * Four state sets whose order matches the colour array built in getMaterialThemeColorsTintList.
   * A negative attribute means the state must be absent, and ColorStateList picks the first set
   * that matches, so index 0 covers enabled and checked.
   */
  public static final int[][] checkedStates = new int[][] { {
      android.R.attr.state_enabled, android.R.attr.state_checked
  }, {
      android.R.attr.state_enabled,
      -android.R.attr.state_checked
  }, {
      -android.R.attr.state_enabled,
      android.R.attr.state_checked
  }, {
      -android.R.attr.state_enabled,
      -android.R.attr.state_checked
  } };
  /**
   * The theme tint is built lazily and kept once created, so later calls reuse it and never
   * recompute it.
   */
  public ColorStateList materialTintList;
  /**
   * Set from the useMaterialThemeColors attribute, default false, and checked again when the view
   * is attached.
   */
  public boolean useMaterialThemeColors;

  public MaterialRadioButton(Context context, AttributeSet attrs) {
    // The context is wrapped in a theme overlay before it reaches the superclass, which is why
    // getContext() is read back below instead of using the argument.
    super(MaterialThemeOverlay.wrap(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
        attrs,
        R.attr.radioButtonStyle);

    context = getContext();

    // Attributes are resolved with the radio button style attribute and the default style as
    // fallbacks, under the overlaid context.
    TypedArray a =
        ThemeEnforcement.obtainStyledAttributes(
            context,
            attrs,
            R.styleable.MaterialRadioButton,
            R.attr.radioButtonStyle,
            R.style.Widget_MaterialComponents_CompoundButton_RadioButton);

    // A tint is applied only when buttonTint is set. Otherwise the existing tint is left as it is.
    if (a.hasValue(R.styleable.MaterialRadioButton_buttonTint)) {
      ColorStateList buttonTintList =
          MaterialResources.getColorStateList(context, a, R.styleable.MaterialRadioButton_buttonTint);
      setButtonTintList(buttonTintList);
    }

    useMaterialThemeColors =
        a.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);

    // Recycled once both values are read; the array must not be used after this.
    a.recycle();
  }

  private ColorStateList getMaterialThemeColorsTintList() {
    if (materialTintList == null) {
      int controlActivatedColor =
          MaterialColors.getColor(this, R.attr.colorControlActivated);
      int onSurfaceColor = MaterialColors.getColor(this, R.attr.colorOnSurface);
      int surfaceColor =
          MaterialColors.getColor(this, R.attr.colorSurface);
      // Each entry layers one colour over the surface colour at a given alpha: the activated
      // colour at full strength when checked, on-surface at 54% when enabled and unchecked, and
      // on-surface at 38% for both disabled states.
      int[] buttonTintColorList = new int[checkedStates.length];
      // Enabled checked state
      buttonTintColorList[0] =
          MaterialColors.layer(
              surfaceColor, controlActivatedColor, 1.0F);
      // Enabled unchecked state
      buttonTintColorList[1] =
          MaterialColors.layer(
              surfaceColor, onSurfaceColor, 0.54F);
      // Disabled checked state
      buttonTintColorList[2] =
          MaterialColors.layer(
              surfaceColor, onSurfaceColor, 0.38F);
      // Disabled unchecked state
      buttonTintColorList[3] = MaterialColors.layer(surfaceColor, onSurfaceColor, 0.38F);

      materialTintList = new ColorStateList(checkedStates, buttonTintColorList);
    }

    return materialTintList;
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Applied only when no tint list exists yet, so a buttonTint set in the constructor takes
    // precedence over the theme colours.
    if (useMaterialThemeColors && getButtonTintList() == null) {
      setUseMaterialThemeColors(true);
    }
  }

  /**
   * Turning the flag off sets the tint list to null, which removes any tint, including one from
   * buttonTint. Turning it on builds the cached theme tint, or reuses it if it already exists.
   */
  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;

    if (useMaterialThemeColors) {
      setButtonTintList(getMaterialThemeColorsTintList());
    } else {
      setButtonTintList(null);
    }
  }
}
