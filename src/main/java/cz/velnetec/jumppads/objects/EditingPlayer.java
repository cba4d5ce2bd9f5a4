/*
 * Holds the in-progress settings of one player who is creating or editing a jump pad, keyed by the
 * player's UUID. One constructor starts a new pad from just a name, and the other copies the
 * launch vector, power, location and name out of an existing JumpPadObject. Setters then change
 * these values as the player edits, and the inventory contents read at construction are kept
 * alongside.
 */
package cz.velnetec.jumppads.objects;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class EditingPlayer {

    private final UUID uuid;
    /**
     * Inventory array read once at construction; nothing in this class writes it back to the
     * player.
     */
    private final ItemStack[] contents;
    /**
     * Stays null for a new pad until setLoc is called; PadParticleRunnable checks for null before
     * drawing it.
     */
    private Location loc = null;
    private double x;
    private double height = 0;
    private double z;
    private int power = 1;
    private String name;
    /**
     * Null when built through the name-only constructor.
     */
    private JumpPadObject jumpPadObject;

    public EditingPlayer(Player p,String name) {
        this.uuid = p.getUniqueId();
        this.contents = p.getInventory().getContents();
        this.name = name;
    }

    public EditingPlayer(Player p,JumpPadObject jumpPadObject) {
        this.uuid = p.getUniqueId();
        this.contents = p.getInventory().getContents();
        this.x = jumpPadObject.getVectorExtra().getX();
        this.height = jumpPadObject.getVectorExtra().getY();
        this.z = jumpPadObject.getVectorExtra().getZ();
        this.power = jumpPadObject.getVectorExtra().getPower();
        this.loc = jumpPadObject.getLoc();
        this.jumpPadObject = jumpPadObject;
        this.name = jumpPadObject.getName();
    }

    public JumpPadObject getJumpPadObject() {
        return jumpPadObject;
    }

    public String getName() {
        return name;
    }

    public int getPower() {
        return power;
    }

    public double getZ() {
        return z;
    }

    public double getX() {
        return x;
    }

    public double getHeight() {
        return height;
    }

    public UUID getUuid() {
        return uuid;
    }

    public Location getLoc() {
        return loc;
    }

    public ItemStack[] getContents() {
        return contents;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public void setZ(double z) {
        this.z = z;
    }

    public void setX(double x) {
        this.x = x;
    }

    public void setLoc(Location loc) {
        this.loc = loc;
    }

    public void setHeight(double height) {
        this.height = height;
    }
}
