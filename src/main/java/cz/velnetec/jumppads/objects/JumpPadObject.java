/*
 * Stores one jump pad: a name, the VectorExtra that describes its launch, and the location it sits
 * at. The location and vector can be replaced later, but the name is fixed once constructed.
 */
package cz.velnetec.jumppads.objects;

import org.bukkit.Location;

public class JumpPadObject {

    private String name;
    private VectorExtra vectorExtra;
    private Location loc;

    public JumpPadObject(String name, VectorExtra vectorExtra, Location loc) {
        this.name = name;
        this.vectorExtra = vectorExtra;
        this.loc = loc;
    }

    public Location getLoc() {
        return loc;
    }

    public String getName() {
        return name;
    }

    public VectorExtra getVectorExtra() {
        return vectorExtra;
    }

    public void setLoc(Location loc) {
        this.loc = loc;
    }

    public void setVectorExtra(VectorExtra vectorExtra) {
        this.vectorExtra = vectorExtra;
    }
}
