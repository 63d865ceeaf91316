/*
 * Callable base that carries the parameters given to executeOnExecutor.
 */
package com.telrenor.editor.picedit;

import java.util.concurrent.Callable;

abstract class WorkerCallable implements Callable {
	Object[] params;

}
