/*
 * Mutable pair of two doubles, real and imaginary, whose equality, hash and text are all built
 * from both fields.
 */
package com.garsato.mrepo;

public final class ComplexDouble {
    public double _imaginary;
    public double _real;

    public ComplexDouble(double d, double d2) {
        this._real = d;
        this._imaginary = d2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComplexDouble)) {
            return false;
        }
        ComplexDouble other = (ComplexDouble) obj;
        // Double.compare counts NaN as equal to NaN and 0.0 as unequal to -0.0, matching
        // Double.hashCode so equal objects hash alike.
        if (Double.compare(this._real, other._real) != 0) {
            return false;
        }
        return Double.compare(this._imaginary, other._imaginary) == 0;
    }

    @Override
    public final int hashCode() {
        int hashCode = (Double.hashCode(this._real) * 31)
                       + Double.hashCode(this._imaginary);
        return hashCode;
    }

    @Override
    public final String toString() {
        return "ComplexDouble(_real=" + this._real + ", _imaginary=" + this._imaginary + ')';
    }
}
