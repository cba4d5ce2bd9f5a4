// Stand-in for the Bukkit/Spigot API (see the README).
package org.bukkit.inventory.meta;

public class ItemMeta implements Cloneable {
    private String displayName;
    private String localizedName;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        displayName = name;
    }

    public String getLocalizedName() {
        return localizedName;
    }

    public void setLocalizedName(String name) {
        localizedName = name;
    }

    @Override
    public ItemMeta clone() {
        try {
            return (ItemMeta) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
