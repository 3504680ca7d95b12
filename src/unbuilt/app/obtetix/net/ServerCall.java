package app.obtetix.net;

import unnamed.fm1;

/**
 * Funcao sem argumentos que devolve o serializer de {@code ServerApi.Push} ou de
 * {@code ServerApi.Rotate}, escolhido por {@code kind}.
 */
public final class ServerCall implements fm1
{
    public final byte kind;

    public ServerCall(byte kind)
    {
        this.kind = kind;
    }

    @Override
    public Object invoke()
    {
        // Only kind 0 selects Push; every other byte value, not just 1, selects Rotate.
        switch (kind)
        {
            case 0:
                return ServerApi.Push.listSerializer();
            default:
                return ServerApi.Rotate.grantsSerializer();
        }
    }
}
