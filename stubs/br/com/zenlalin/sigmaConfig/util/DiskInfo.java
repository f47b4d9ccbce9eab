package br.com.zenlalin.sigmaConfig.util;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Stand-in for the maker's disk information library (not served by any registry). Gives the
 * serial number of the first disk that reports one under /sys/block, or "" when none does.
 */
public class DiskInfo {

	public static String getNumeroSerialHD() throws Exception {
		File[] discos = new File("/sys/block").listFiles();
		if (discos != null) {
			Arrays.sort(discos);
			for (File disco : discos) {
				File serial = new File(disco, "device/serial");
				if (serial.canRead()) {
					String s = new String(Files.readAllBytes(serial.toPath())).trim();
					if (!s.isEmpty()) {
						return s;
					}
				}
			}
		}
		return "";
	}
}
