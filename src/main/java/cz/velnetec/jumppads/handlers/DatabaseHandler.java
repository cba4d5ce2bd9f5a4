/*
 * Keeps jump pads in an SQLite file jumppads.db in the plug-in's data folder, one row per pad
 * keyed by its name, with the world name, coordinates, the direction vector and its power. Each
 * call opens its own connection from the URL built in the constructor and closes it when done, so
 * no connection outlives a call. SQL errors are printed and not rethrown, so callers get no sign
 * that a save, delete or load failed.
 */
package cz.velnetec.jumppads.handlers;

import cz.velnetec.jumppads.JumpPads;
import cz.velnetec.jumppads.objects.JumpPadObject;
import cz.velnetec.jumppads.objects.VectorExtra;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class DatabaseHandler {

    private final String url;

    public DatabaseHandler(JumpPads main) {
        url = "jdbc:sqlite:" + new File(main.getDataFolder(), "jumppads.db").getPath();
        // The table is made here, before any other method can run; IF NOT EXISTS keeps the saved
        // rows on later starts.
        execute("CREATE TABLE IF NOT EXISTS jumppads (name TEXT PRIMARY KEY, world TEXT, x DOUBLE, y DOUBLE, z DOUBLE,"
                + " vectorX DOUBLE, vectorY DOUBLE, vectorZ DOUBLE, power INTEGER)");
    }

    public void setData(JumpPadObject jumpPadObject) {
        Location loc = jumpPadObject.getLoc();
        VectorExtra vector = jumpPadObject.getVectorExtra();
        // INSERT OR REPLACE overwrites the row with the same name, so saving a pad again updates
        // it instead of failing on the primary key; the nine values follow the column order of the
        // CREATE statement.
        execute("INSERT OR REPLACE INTO jumppads VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", jumpPadObject.getName(), loc.getWorld().getName(),
                loc.getX(), loc.getY(), loc.getZ(), vector.getX(), vector.getY(), vector.getZ(), vector.getPower());
    }

    public void removeData(String name) {
        execute("DELETE FROM jumppads WHERE name = ?", name);
    }

    public HashMap<Location, JumpPadObject> loadJumppads() {
        HashMap<Location, JumpPadObject> jumpPads = new HashMap<>();
        try (Connection connection = DriverManager.getConnection(url);
             ResultSet rs = connection.createStatement().executeQuery("SELECT * FROM jumppads")) {
            while (rs.next()) {
                // Bukkit.getWorld gives null when the stored world is not loaded, and the Location
                // is still built with that null world.
                Location loc = new Location(Bukkit.getWorld(rs.getString("world")), rs.getDouble("x"), rs.getDouble("y"), rs.getDouble("z"));
                VectorExtra vector = new VectorExtra(rs.getDouble("vectorX"), rs.getDouble("vectorY"), rs.getDouble("vectorZ"));
                vector.setPower(rs.getInt("power"));
                // Pads are keyed by Location, so two rows with the same world and coordinates
                // leave only the later one in the map.
                jumpPads.put(loc, new JumpPadObject(rs.getString("name"), vector, loc));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // After an SQL error, the pads read before it are still returned.
        return jumpPads;
    }

    private void execute(String sql, Object... values) {
        try (Connection connection = DriverManager.getConnection(url);
             PreparedStatement statement = connection.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                // JDBC numbers parameters from 1, hence i + 1.
                statement.setObject(i + 1, values[i]);
            }
            statement.executeUpdate();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
