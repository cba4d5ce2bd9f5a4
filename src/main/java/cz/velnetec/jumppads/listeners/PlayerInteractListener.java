/*
 * Drives edit mode through tool items told apart by the localized name in their item meta. For
 * editing players, every interaction is cancelled and then dispatched by action and tool. A
 * right-click on a block with "location" sets the pad spot; right-clicks with "direction", "hight"
 * or "power" set or raise values, and left-clicks lower height or power. "finish" copies the
 * EditingPlayer values into a new or existing JumpPadObject, registers it in StorageHandler,
 * restores the inventory and ends edit mode.
 */
package cz.velnetec.jumppads.listeners;

import cz.velnetec.jumppads.JumpPads;
import cz.velnetec.jumppads.handlers.MessagesHandler;
import cz.velnetec.jumppads.objects.EditingPlayer;
import cz.velnetec.jumppads.objects.JumpPadObject;
import cz.velnetec.jumppads.objects.VectorExtra;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PlayerInteractListener implements Listener {

    private final JumpPads main;

    public PlayerInteractListener(JumpPads main) {
        this.main = main;
    }


    @EventHandler
    public void onInteract(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        if (!main.getStorageHandler().getEditingPlayers().containsKey(p.getUniqueId())) {
            return;
        }
        EditingPlayer player = main.getStorageHandler().getEditingPlayers().get(p.getUniqueId());
        // Cancelled before any checks, so editing players cannot place, break or use blocks with
        // any item.
        e.setCancelled(true);

        if (e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
            Block b = e.getClickedBlock();
            if (b == null)
                return;
            if (b.getType().equals(Material.AIR))
                return;
            if (!isCorrectItem(p))
                return;
            ItemMeta im = p.getInventory().getItemInMainHand().getItemMeta();
            // This branch returns in every case, so a location click never reaches the right-click
            // handling below.
            if (im.getLocalizedName().equals("location")) {
                // The pad sits on the block above the one clicked; its block location with +1 Y
                // matches the block location that PlayerMoveListener compares against.
                if (main.getStorageHandler().getJumpPads().containsKey(b.getLocation().clone().add(0,1,0))) {
                    MessagesHandler.ALREADY_JUMPPAD_LOC.sendMsg(p);
                    return;
                }
                player.setLoc(b.getLocation().clone().add(0,1,0));
                MessagesHandler.LOCATION_SET.sendMsg(p);
                return;
            }
        }
        if (e.getAction().equals(Action.RIGHT_CLICK_BLOCK) || e.getAction().equals(Action.RIGHT_CLICK_AIR)) {
            if (!isCorrectItem(p))
                return;
            ItemMeta im = p.getInventory().getItemInMainHand().getItemMeta();
            if (im.getLocalizedName().equals("direction")) {
                Location loc = p.getLocation().clone();
                // Using yaw + 90 degrees gives x = -sin(yaw) and z = cos(yaw), a horizontal unit
                // vector in the player's facing; at yaw 0 this is about (0, 1), and at yaw 90 it
                // is about (-1, 0).
                double x = Math.cos((loc.getYaw() + 90) * (Math.PI / 180));
                double z = Math.sin((loc.getYaw() + 90) * (Math.PI / 180));
                player.setX(x);
                player.setZ(z);
                MessagesHandler.DIRECTION_SET.sendMsg(p);
            }
            if (im.getLocalizedName().equals("hight")) {
                // Adds 0.2 and floors onto a 0.2 grid; the float 0.2f is slightly above 0.2, which
                // keeps floor from dropping back a step, so 0.4 becomes 0.6.
                player.setHeight(Math.floor((player.getHeight()+0.2f)*5)/5);
                p.sendMessage(MessagesHandler.HEIGHT_SET.getStr().replace("%value%",player.getHeight()+""));
            }
            if (im.getLocalizedName().equals("power")) {
                // No upper bound is checked; each right-click adds 1.
                player.setPower(player.getPower()+1);
                p.sendMessage(MessagesHandler.POWER_SET.getStr().replace("%value%",player.getPower()+""));
            }
            if (im.getLocalizedName().equals("finish")) {
                if (player.getLoc() == null) {
                    MessagesHandler.NO_LOCATION_SET.sendMsg(p);
                    return;
                }
                JumpPadObject jumpPadObject;
                // A non-null JumpPadObject means an existing pad is being edited, and its
                // VectorExtra is changed in place.
                if (player.getJumpPadObject() != null) {
                    jumpPadObject = player.getJumpPadObject();
                    VectorExtra vectorExtra = jumpPadObject.getVectorExtra();
                    vectorExtra.setPower(player.getPower());
                    vectorExtra.setX(player.getX());
                    vectorExtra.setZ(player.getZ());
                    vectorExtra.setY(player.getHeight());
                    // The old key is removed before the pad is re-added under its new location, so
                    // a moved pad does not stay reachable at its old spot.
                    main.getStorageHandler().getJumpPads().remove(jumpPadObject.getLoc());
                    jumpPadObject.setLoc(player.getLoc());
                    p.sendMessage(MessagesHandler.EDITED.getStr().replace("%name%",player.getName()));
                } else {
                    jumpPadObject = new JumpPadObject(player.getName()
                            ,new VectorExtra(player.getX(), player.getHeight(), player.getZ())
                            ,player.getLoc());
                    jumpPadObject.getVectorExtra().setPower(player.getPower());
                    p.sendMessage(MessagesHandler.CREATED.getStr().replace("%name%",player.getName()));
                }
                // Both branches register here; this only updates the in-memory map, and the
                // database write is left to savePads.
                main.getStorageHandler().addJumppad(player.getLoc(), jumpPadObject);
                // Puts back the inventory kept in EditingPlayer, which replaces the tool items.
                p.getInventory().setContents(player.getContents());
                main.getStorageHandler().removeEditingPlayer(player);
            }
        }
        if (e.getAction().equals(Action.LEFT_CLICK_BLOCK) || e.getAction().equals(Action.LEFT_CLICK_AIR)) {
            if (!isCorrectItem(p))
                return;
            ItemMeta im = p.getInventory().getItemInMainHand().getItemMeta();
            if (im.getLocalizedName().equals("hight")) {
                // 0 is the lower bound; from 0.2 the step gives round(0.0 * 5) / 5.0 = 0.0, so the
                // value lands exactly on 0.
                if (player.getHeight() <= 0) {
                    MessagesHandler.HEIGHT_LOWEST.sendMsg(p);
                    return;
                }
                // round to the nearest 0.2 step so floating point error can't skip a step
                player.setHeight(Math.round((player.getHeight()-0.2)*5)/5.0);
                p.sendMessage(MessagesHandler.HEIGHT_SET.getStr().replace("%value%",player.getHeight()+""));
            }
            if (im.getLocalizedName().equals("power")) {
                // The lower bound for power is 1, checked by exact equality.
                if (player.getPower() == 1) {
                    MessagesHandler.POWER_LOWEST.sendMsg(p);
                    return;
                }
                player.setPower(player.getPower()-1);
                p.sendMessage(MessagesHandler.POWER_SET.getStr().replace("%value%",player.getPower()+""));
            }
        }
    }

    /**
     * Only checks that the held item has meta, which an empty hand does not have in Bukkit; the
     * tool itself is chosen by the localized-name checks.
     */
    private boolean isCorrectItem(Player p) {
        ItemStack is = p.getInventory().getItemInMainHand();
        return is.getItemMeta() != null;
    }
}
