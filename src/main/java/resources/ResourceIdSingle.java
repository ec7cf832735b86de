package resources;

public abstract class ResourceIdSingle {
	public static int res_7f100000 = 2131755008;
}
