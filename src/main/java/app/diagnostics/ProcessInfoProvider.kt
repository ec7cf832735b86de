/*
 * Builds ProcessInfo.ProcessDetails.Entry protobuf records describing this app's processes.
 * listRunningProcesses asks ActivityManager for running processes, keeps those sharing the app's
 * uid, and marks the one whose name matches the application's default process. findCurrentProcess
 * picks this process's entry from that list by pid. Every entry is made through
 * buildProcessDetails, whose defaults of 0 and false fill any field a caller leaves out.
 */
package app.diagnostics

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

import app.proto.SessionProtos.ProcessInfo

internal object ProcessInfoProvider {
	
	/**
	 * Builds an entry for a known process, always with isDefaultProcess false.
	 */
	fun createProcessDetails(processName: String,
	                         pid: Int,
	                         importance: Int): ProcessInfo.ProcessDetails.Entry {
		return buildProcessDetails(
			isDefaultProcess = false,
			processName = processName,
			pid = pid,
			importance = importance
		)
	}
	
	fun findCurrentProcess(context: Context): ProcessInfo.ProcessDetails.Entry {
	    val pid = Process.myPid()
	    // When the pid is absent from the list, the fallback entry carries the name from
	    // currentProcessName, importance 0 and isDefaultProcess false.
	    return listRunningProcesses(context).firstOrNull { it.pid == pid }
	        ?: buildProcessDetails(currentProcessName(), pid)
	}
	
	fun listRunningProcesses(context: Context): List<ProcessInfo.ProcessDetails.Entry> {
	    val myUid = context.applicationInfo.uid
	    val defaultProcessName = context.applicationInfo.processName
	
	
	    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
	    // An unavailable ActivityManager or a null process list yields an empty result.
	    val runningProcesses = activityManager?.runningAppProcesses ?: emptyList()
	    return runningProcesses
	        .filterNotNull()
	        .filter { it.uid == myUid }
	        .map {
	            buildProcessDetails(
	                isDefaultProcess = it.processName == defaultProcessName,
	                processName = it.processName,
	                pid = it.pid,
	                importance = it.importance
	            )
	        }
	}
	
	fun buildProcessDetails(
	        processName: String,
	        pid: Int = 0,
	        importance: Int = 0,
	        isDefaultProcess: Boolean = false
	): ProcessInfo.ProcessDetails.Entry {
	    return ProcessInfo.ProcessDetails.Entry.newBuilder()
	        .setProcessName(processName)
	        .setPid(pid)
	        .setImportance(importance)
	        .setIsDefaultProcess(isDefaultProcess)
	        .build()
	}
	
	@Suppress("DEPRECATION")
	private fun currentProcessName(): String {
	    // API 33 and above read the name directly, API 28 to 32 use Application.getProcessName,
	    // and older versions or a null name give an empty string.
	    val sdk = Build.VERSION.SDK_INT
	
	    if (sdk >= Build.VERSION_CODES.TIRAMISU) {
	        return Process.myProcessName()
	    }
	
	    if (sdk >= Build.VERSION_CODES.P) {
	        val processName: String? = Application.getProcessName()
	        if (processName != null) return processName
	    }
	
	    return ""
	}

}
