package resources;

public abstract class ResourceIdTriple {

    public static int res_7f15015f = 2132083039;
    public static int res_7f150175 = 2132083061;
    public static int res_7f1504d0 = 2132083920;
}
