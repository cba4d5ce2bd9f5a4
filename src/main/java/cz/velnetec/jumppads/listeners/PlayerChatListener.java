/*
 * Lets a player in edit mode abort by typing "cancel" in chat, in any letter case. That restores
 * the inventory kept in their EditingPlayer, ends edit mode and sends the cancelled message.
 */
package cz.velnetec.jumppads.listeners;

import cz.velnetec.jumppads.JumpPads;
import cz.velnetec.jumppads.handlers.MessagesHandler;
import cz.velnetec.jumppads.objects.EditingPlayer;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class PlayerChatListener implements Listener {
    private final JumpPads main;

    public PlayerChatListener(JumpPads main) {
        this.main = main;
    }


    @EventHandler
    public void onChat(AsyncPlayerChatEvent e) {
        Player p = e.getPlayer();
        if (!main.getStorageHandler().getEditingPlayers().containsKey(p.getUniqueId())) {
            return;
        }
        EditingPlayer player = main.getStorageHandler().getEditingPlayers().get(p.getUniqueId());
        if (e.getMessage().equalsIgnoreCase("cancel")) {
            // The chat event can arrive off the main server thread, so the inventory and storage
            // changes are scheduled onto it with runTask.
            new BukkitRunnable() {
                @Override
                public void run() {
                    MessagesHandler.CANCELLED.sendMsg(p);
                    p.getInventory().setContents(player.getContents());
                    main.getStorageHandler().removeEditingPlayer(player);
                }
            }.runTask(main);
            // Only the cancel word is kept out of chat; other messages from editing players are
            // sent as usual.
            e.setCancelled(true);
        }
    }

}
