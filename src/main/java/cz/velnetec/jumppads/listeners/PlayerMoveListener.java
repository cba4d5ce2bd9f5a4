/*
 * Launches players when they step onto a pad block. Both positions are reduced to block locations
 * with zero yaw and pitch, so only a change of block triggers anything and the result can serve as
 * a pad-map key. A player in edit mode gets a test launch at their unsaved spot using the
 * EditingPlayer values. Otherwise, a registered pad's VectorExtra sets the velocity, with a
 * particle and a sound that can each be turned on or off in config.
 */
package cz.velnetec.jumppads.listeners;

import cz.velnetec.jumppads.JumpPads;
import cz.velnetec.jumppads.objects.EditingPlayer;
import cz.velnetec.jumppads.objects.JumpPadObject;
import cz.velnetec.jumppads.objects.VectorExtra;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.util.Vector;

public class PlayerMoveListener implements Listener {

    private final JumpPads main;

    public PlayerMoveListener(JumpPads main) {
        this.main = main;
    }


    @EventHandler
    public void onMove(PlayerMoveEvent e) {
        Player p = e.getPlayer();
        Location to = e.getTo().clone().getBlock().getLocation();
        Location from = e.getFrom().clone().getBlock().getLocation();
        // Zeroing yaw and pitch makes Location.equals and hashCode ignore where the player looks,
        // so the values match the stored pad keys.
        to.setPitch(0.0f); to.setYaw(0.0f);
        from.setPitch(0.0f); from.setYaw(0.0f);
        // Moving within one block, or only turning the head, is ignored, so standing on a pad
        // launches the player once per entry.
        if (to.equals(from))
            return;

        if (main.getStorageHandler().getEditingPlayers().containsKey(p.getUniqueId())) {
            EditingPlayer player = main.getStorageHandler().getEditingPlayers().get(p.getUniqueId());
            // An editing player with no spot set falls through to the registered-pad check below.
            if (player.getLoc() == null) return;
            if (player.getLoc().equals(to)) {
                Vector velocity = p.getVelocity();
                // The horizontal unit direction is scaled by power, while height is used directly
                // as the vertical speed; for example, x 0, z 1, power 2 and height 0.8 give
                // velocity (0, 0.8, 2).
                velocity.setX(player.getX()*player.getPower());
                velocity.setY(player.getHeight());
                velocity.setZ(player.getZ()*player.getPower());
                p.setVelocity(velocity);
                // Returning here skips the registered-pad launch and its effects.
                return;
            }
        }

        if (main.getStorageHandler().getJumpPads().containsKey(to)) {
            VectorExtra vector = main.getStorageHandler().getJumpPads().get(to).getVectorExtra();
            Vector velocity = p.getVelocity();
            velocity.setX(vector.getX()*vector.getPower());
            velocity.setY(vector.getY());
            velocity.setZ(vector.getZ()*vector.getPower());
            p.setVelocity(velocity);
            if (main.getCfg().getConfiguration().getBoolean("settings.particles.onLaunch.enabled",true)) {
                // The particle name goes through Particle.valueOf, which throws
                // IllegalArgumentException for an unknown name; the count defaults to 6, with a
                // vertical spread of 0.25.
                p.spawnParticle(Particle.valueOf(main.getCfg().getString("settings.particles.onLaunch.particle","CLOUD")),p.getLocation(),main.getCfg().getInt("settings.particles.onLaunch.count",6),0.0d,0.25d,0.0d);
            }
            if (main.getCfg().getConfiguration().getBoolean("settings.sounds.launch.enabled",true)) {
                // Sound.valueOf likewise throws for an unknown name; volume and pitch are read as
                // long and widened to float, defaulting to 10 and 1.
                p.playSound(p.getLocation(),Sound.valueOf(main.getCfg().getString("settings.sounds.launch.sound","ENTITY_BAT_TAKEOFF")),main.getCfg().getConfiguration().getLong("settings.sounds.launch.volume",10),main.getCfg().getConfiguration().getLong("settings.sounds.launch.pitch",1));
            }
        }
    }
}
