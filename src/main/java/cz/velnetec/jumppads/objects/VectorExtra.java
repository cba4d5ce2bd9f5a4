/*
 * A Bukkit Vector with an extra integer power, 1 unless set; the database saves it beside x, y and
 * z.
 */
package cz.velnetec.jumppads.objects;

import org.bukkit.util.Vector;

public class VectorExtra extends Vector {

    private int power = 1;

    public VectorExtra(double x, double y, double z) {
        super(x, y, z);
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }
}
