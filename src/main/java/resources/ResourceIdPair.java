package resources;

public abstract class ResourceIdPair {
	public static int res_7f130003 = 2131951619;
	public static int res_7f130004 = 2131951620;
}
