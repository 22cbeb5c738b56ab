package app.devicecheck;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A source and repository of <code>byte[]</code> objects. It keeps a pool of
 * <code>byte[]</code> arrays, discarding arrays that do not meet the pool's
 * size criteria.
 */
public class ByteArrayPool {
	/**
	 * The buffer pool, arranged both by last use and by buffer size
	 */
	private final List<byte[]> buffersByLastUse = new ArrayList<>();
	/**
	 * buffersBySize holds the same buffers as buffersByLastUse, sorted by length. buffersByLastUse
	 * keeps insertion order, oldest first, and trim() evicts from its front.
	 */
	private final List<byte[]> buffersBySize = new ArrayList<>(64);

	/**
	 * The total size of the buffers in the pool
	 */
	private int currentSize = 0;

	/**
	 * The maximum aggregate size of the buffers in the pool. Old buffers are
	 * discarded to stay under the threshold.
	 */
	private final int sizeLimit;

	/**
	 * Compares buffers by size
	 */
	protected static final Comparator<byte[]> BUF_COMPARATOR = new Comparator<byte[]>() {
		@Override
		public int compare(byte[] lhs, byte[] rhs) {
			// The subtraction cannot overflow because array lengths are non-negative ints.
			return lhs.length - rhs.length;
		}
	};

	/**
	 * @param sizeLimit
	 *            : the maximum size of the pool, in bytes
	 */
	public ByteArrayPool(int sizeLimit) {
		this.sizeLimit = sizeLimit;
	}

	/**
	 * Trims the pool to the configured size, removing the least recently
	 * used entries
	 */
	private synchronized void trim() {
		// Example: with a limit of 4096, the pool holds 3000 and 1000 bytes. Returning 2000 makes
		// 6000, so the oldest (3000) is dropped, leaving 3000.
		while (currentSize > sizeLimit) {
			byte[] buf = buffersByLastUse.remove(0);
			buffersBySize.remove(buf);
			currentSize -= buf.length;
		}
	}

	/**
	 * Returns a buffer from the pool if one is available in the requested
	 * size, or allocates a new one if a pooled one is not available.
	 *
	 * @param len
	 *            : the minimum size of the returned buffer
	 * @return a buffer of at least len bytes, from the pool if available
	 */
	public synchronized byte[] getBuf(int len) {
		// buffersBySize is sorted ascending, so the first fit is the smallest buffer of at least len
		// bytes. It may be longer than len.
		for (int i = 0; i < buffersBySize.size(); i++) {
			byte[] buf = buffersBySize.get(i);
			if (buf.length >= len) {
				currentSize -= buf.length;
				buffersBySize.remove(i);
				buffersByLastUse.remove(buf);
				return buf;
			}
		}
		return new byte[len];
	}

	/**
	 * Returns a buffer to the pool, throwing away old buffers if the pool is
	 * too large.
	 */
	public synchronized void returnBuf(byte[] buf) {
		// null, and any buffer longer than the whole limit, is dropped rather than pooled.
		if (buf == null || buf.length > sizeLimit) {
			return;
		}
		buffersByLastUse.add(buf);
		int pos = Collections.binarySearch(buffersBySize, buf, BUF_COMPARATOR);
		// binarySearch returns -(insertion point) - 1 when no equal length exists. For example, -3
		// means index 2.
		if (pos < 0) {
			pos = -pos - 1;
		}
		buffersBySize.add(pos, buf);
		currentSize += buf.length;
		trim();
	}
}
