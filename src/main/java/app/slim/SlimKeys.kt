/*
 * Compile-time string keys for slimming options: three mode keys plus orientation, debug and five
 * strength keys; most values are capitalized, while clearSlim starts lowercase.
 */
package app.slim

object SlimKeys {
    const val headSlimKey ="HeadSlim"
    const val legSlimKey="LegSlim"
    const val clearSlimKey="clearSlim"

    const val orientationKey = "Orientation"
    const val debugKey = "Debug"
    const val shoulderSlimStrengthKey = "ShoulderSlimStrength"
    const val waistSlimStrengthKey = "WaistSlimStrength"
    const val hipSlimStrengthKey = "HipSlimStrength"
    const val legSlimStrengthKey = "LegSlimStrength"
    const val bodySlimStrengthKey = "BodySlimStrength"
}
