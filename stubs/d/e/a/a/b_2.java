// Stands in for CrystalRangeSeekbar's OnRangeSeekbarFinalValueListener.
package d.e.a.a;

public interface b_2 {
    /** finalValue */
    void a(Number minValue, Number maxValue);
}
