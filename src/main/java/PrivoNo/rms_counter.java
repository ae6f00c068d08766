package PrivoNo;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Keeps a value by name in the phone's record store, so that it outlives a restart
 */
public class rms_counter {

	// the stored text, or "" while nothing is stored
	static String Get(String name) {
		String value = "";
		try {
			RecordStore store = RecordStore.openRecordStore(name, true);
			if (store.getNumRecords() > 0) {
				// Record ids start at 1, and Set only ever writes record 1, so it holds the whole
				// value.
				value = new String(store.getRecord(1));
			}
			store.closeRecordStore();
		} catch (RecordStoreException e) {
			e.printStackTrace();
		}
		return value;
	}

	static void Set(String name, String value) {
		// The platform's default encoding, the same one Get decodes with.
		byte[] data = value.getBytes();
		try {
			RecordStore store = RecordStore.openRecordStore(name, true);
			try {
				if (store.getNumRecords() > 0) {
					store.setRecord(1, data, 0, data.length);
				} else {
					store.addRecord(data, 0, data.length);
				}
			} finally {
				// The store is closed even when the write throws.
				store.closeRecordStore();
			}
		} catch (RecordStoreException e) {
			e.printStackTrace();
		}
	}
}
