/*
 * Scheduled task that draws particles so each online player sees every stored pad, plus the
 * location of the pad they are editing if they are editing one. The config flag read at the start
 * turns the whole pass off.
 */
package cz.velnetec.jumppads.runnables;

import cz.velnetec.jumppads.JumpPads;
import cz.velnetec.jumppads.objects.EditingPlayer;
import cz.velnetec.jumppads.objects.JumpPadObject;

import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class PadParticleRunnable extends BukkitRunnable {

    private final JumpPads main;

    public PadParticleRunnable(JumpPads main) {
        this.main = main;
    }

    @Override
    public void run() {
        if (!main.getCfg().getConfiguration().getBoolean("settings.particles.jumppadStatic.enabled",true)) {
            return;
        }
        for (Player p : Bukkit.getOnlinePlayers()) {
            for (Map.Entry<Location, JumpPadObject> pair : main.getStorageHandler().getJumpPads().entrySet()) {
                // Clone first because Location.add changes the object in place and this key
                // belongs to the pad map; adding 0.5 centres the effect on the block.
                Location loc = pair.getKey().clone().add(0.5,0,0.5);
                p.spawnParticle(Particle.VILLAGER_HAPPY, loc,5,0.25,0.25,0.25);
            }
            if (main.getStorageHandler().getEditingPlayers().containsKey(p.getUniqueId())) {
                EditingPlayer player = main.getStorageHandler().getEditingPlayers().get(p.getUniqueId());
                if (player.getLoc() != null ) {
                    // Particle.valueOf throws IllegalArgumentException if the configured name is
                    // not a Particle constant.
                    p.spawnParticle(Particle.valueOf(main.getCfg().getString("settings.particles.jumppadStatic.particle","VILLAGER_HAPPY")), player.getLoc().clone().add(0.5,0,0.5), 5, 0.25, 0.25, 0.25);
                }
            }
        }
    }

}
