/*
 * Round-trips a value through a real database. The test recreates the table, stores a name shaped
 * like injected SQL after passing it through chuanHoaDuLieuLuuTru, and reads it back over
 * getConnect. It then checks a failing update and the null cases.
 */
package PellaRo.connect;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.ResultSet;
import org.junit.Test;

/** Needs the MariaDB database and user that .ci/run creates. */
public class VimassDatabaseTest {

    static final String URL = "jdbc:mysql://localhost:3306/pellaro";

    @Test
    public void runUpdateWritesWhatGetConnectReadsBack() throws Exception {
        // A table-creating statement is expected to report 0 affected rows, and the single insert
        // 1.
        assertEquals(0, VimassDatabase.runUpdate(URL, "pellaro", "pellaro",
                "CREATE OR REPLACE TABLE khach_hang (ten VARCHAR(50)) CHARACTER SET utf8mb4", false));
        String ten = VimassDatabase.chuanHoaDuLieuLuuTru("Nguy\u1ec5n'); DROP TABLE khach_hang; --");
        assertEquals(1, VimassDatabase.runUpdate(URL, "pellaro", "pellaro",
                "INSERT INTO khach_hang VALUES ('" + ten + "')", true));
        try (Connection connect = VimassDatabase.getConnect(URL, "pellaro", "pellaro");
                ResultSet rs = connect.createStatement().executeQuery("SELECT ten FROM khach_hang")) {
            rs.next();
            // The single quote is expected to be removed, so the rest stays inside one string
            // literal and is stored as text. The utf8mb4 table keeps the Vietnamese letter.
            assertEquals("Nguy\u1ec5n); DROP TABLE khach_hang; --", rs.getString(1));
        }
        // A missing table makes runUpdate return -1 instead of throwing.
        assertEquals(-1, VimassDatabase.runUpdate(URL, "pellaro", "pellaro", "INSERT INTO bang_khong_co VALUES (1)", false));
        // Both null and the literal text "null" are expected to normalize to "".
        assertEquals("", VimassDatabase.chuanHoaDuLieuLuuTru(null));
        assertEquals("", VimassDatabase.chuanHoaDuLieuLuuTru("null"));
    }
}
