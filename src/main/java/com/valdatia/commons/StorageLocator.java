/*
 * Chooses where the app stores files. detectExternalSd asks findStorageMounts for the distinct
 * writable mounts and keeps the one named externalSdCard, but only if it is a readable and
 * writable directory; it then creates the StoragePaths.driveDeckDir folder on it. getStoragePath
 * and hasExternalSd only read that field, so detectExternalSd must run first; until then the
 * platform's primary external storage is used.
 */
package com.valdatia.commons;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

/**
 * Ermittelt den Speicherort (internal oder external)
 */
public final class StorageLocator {

	/**
	 * Null means no usable second card; only detectExternalSd sets it.
	 */
	private File externalDir = null;

	public final void detectExternalSd() {
		Map<String, File> locations = findStorageMounts();
		if (locations.containsKey("externalSdCard")) {
			File externalSD = locations.get("externalSdCard");
			if (externalSD.isDirectory() && externalSD.canRead() && externalSD.canWrite()) {
				this.externalDir = externalSD;
				// mkdirs also creates missing parents; a failure here is not reported.
				new File(externalDir.getPath() + StoragePaths.driveDeckDir).mkdirs();
			} else {
				externalDir = null;
			}
		} else {
			externalDir = null;
		}
	}
	
	/** 
	 * @return der zu verwendende Speicherpfad
	 */
	public final String getStoragePath() {
		if (externalDir == null)
			return Environment.getExternalStorageDirectory().getPath();
		else
			return externalDir.getPath();
	}
	
	/**
	 * @return true, wenn eine SD-Karte gefunden wurde, bei false soll auf
	 *         internen Speicher zugegriffen werden.
	 */
	public final boolean hasExternalSd(){
		return(externalDir != null);
	}

	/**
	 * Candidate mount points come from /proc/mounts lines for vold block devices, and
	 * confirmations from dev_mount entries in /system/etc/vold.fstab; only paths found in both
	 * lists survive. /mnt/sdcard is seeded into both, so it passes the check whenever it exists.
	 * Survivors are named sdCard, externalSdCard, then sdCard_2 and onward in list order.
	 */
	private static Map<String, File> findStorageMounts() {
		final Map<String, File> locations = new HashMap<String, File>(10);
		final List<String> lstDirs;
		final List<String> lstMounts;
		final List<String> lstMountsSignatures;
		lstDirs = new ArrayList<String>(10);
		lstMounts = new ArrayList<String>(10);

		lstDirs.add("/mnt/sdcard");
		lstMounts.add("/mnt/sdcard");

		try {
			File mountsFile = new File("/proc/mounts");
			if (mountsFile.exists()) {
				Scanner scanner = new Scanner(mountsFile);
				while (scanner.hasNext()) {
					String line = scanner.nextLine();
					// /proc/mounts lines are space-separated as device, mount point, type and
					// more, so field 1 is the mount point.
					if (line.startsWith("/dev/block/vold/")) {
						String[] temp = line.split(" ");
						String mount = temp[1];
						if (!mount.equals("/mnt/sdcard")) 
							lstDirs.add(mount);
					}
				}
				scanner.close();
			}
		} catch (Exception e) {
			// A failure reading either file is only logged, and the lists keep whatever was parsed
			// before it.
			e.printStackTrace();
		}

		try {
			File voldFile = new File("/system/etc/vold.fstab");
			if (voldFile.exists()) {
				Scanner scanner = new Scanner(voldFile);
				while (scanner.hasNext()) {
					String line = scanner.nextLine();
					if (line.startsWith("dev_mount")) {
						String[] lineElements = line.split(" ");
						// A vold.fstab line reads dev_mount, label, mount point, partition and
						// sysfs path, so index 2 is the mount point; a ":" suffix is cut off
						// below.
						String element = lineElements[2];

						if (element.contains(":"))
							element = element.substring(0, element.indexOf(":"));

						if (!element.equals("/mnt/sdcard")) 
							lstMounts.add(element);
					}
				}
				scanner.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Removing at i and then decrementing keeps the index on the element that slid into that
		// position.
		int i = 0;
		while (i < lstDirs.size()) {
			String dir = lstDirs.get(i);
			if (!lstMounts.contains(dir)) {
				lstDirs.remove(i--);
			}
			i++;
		}
		lstMounts.clear();

		lstMountsSignatures = new ArrayList<String>(10);
		for (String dir : lstDirs) {
			File file = new File(dir);
			if (file.exists() && file.isDirectory() && file.canWrite()) {
				File[] list = file.listFiles();
				// The signature lists each entry's name hash and file length, so two paths showing
				// identical listings are counted as one storage.
				String signature = "[";
				if (list != null) {
					for (File f : list) {
						signature = signature + f.getName().hashCode() + ":" + f.length() + ", ";
					}
				}
				signature = signature + "]";
				if (!lstMountsSignatures.contains(signature)) {
					String key = "sdCard_" + locations.size();
					if (locations.size() == 0) {
						key = "sdCard";
					} else if (locations.size() == 1) {
						key = "externalSdCard";
					}
					lstMountsSignatures.add(signature);
					locations.put(key, file);
				}
			}
		}
		lstDirs.clear();
		// If nothing qualifies, primary external storage is the only entry, so detectExternalSd
		// finds no externalSdCard.
		if (locations.isEmpty()) 
			locations.put("sdCard", Environment.getExternalStorageDirectory());
		return locations;
	}


}
